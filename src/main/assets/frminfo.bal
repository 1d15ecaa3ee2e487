{"width": 320, "height": 480,
 "views": [
  {"name": "panel1", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 480, "color": "#FF2E5E3E"},
  {"name": "lblid", "type": "Label", "left": 20, "top": 200, "width": 280, "height": 60, "text": "", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"}
 ]}
