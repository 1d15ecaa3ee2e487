{"width": 320, "height": 480,
 "views": [
  {"name": "imgavatar1", "type": "ImageView", "left": 40, "top": 100, "width": 110, "height": 110, "image": "avatar1.png"},
  {"name": "imgavatar2", "type": "ImageView", "left": 170, "top": 100, "width": 110, "height": 110, "image": "avatar2.png"},
  {"name": "imgavatar3", "type": "ImageView", "left": 40, "top": 240, "width": 110, "height": 110, "image": "avatar3.png"},
  {"name": "imgavatar4", "type": "ImageView", "left": 170, "top": 240, "width": 110, "height": 110, "image": "avatar4.png"}
 ]}
